/*
 * Adds movie booking fields on top of CommonFormRequest's shared fields; with no annotations each
 * JSON key is the field name, such as "city_id" and "movie_id". Both a display name and an id are
 * kept for the city and the movie, and each is set on its own.
 */
package com.telvolio.models.request;

public class MovieTicketRequest extends CommonFormRequest{
    private String cinema;
    private String city;
    private String city_id;
    private String date;
    private String movie;
    private String movie_id;
    /**
     * The persons value is a String, so a count such as 2 is written as "2" in the JSON, not as a
     * number.
     */
    private String persons;

    public String getCinema() {
        return cinema;
    }

    public String getCity() {
        return city;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getDate() { return date; }

    public String getMovie() {
        return movie;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public String getPersons() {
        return persons;
    }

    public void setCinema(String cinema) {
        this.cinema = cinema;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public void setPersons(String persons) {
        this.persons = persons;
    }
}
