/*
 * Extends CommonResponse with rating and credits strings; credits is reached through the singular
 * getCredit and setCredit.
 */
package com.telvolio.models.response;

public class FeedBackResponse extends CommonResponse
{

	String rating;
	String credits;

	public String getCredit ()
	{
		return credits;
	}

	public void setCredit (String credits)
	{
		this.credits = credits;
	}

	public String getRating ()
	{
		return rating;
	}

	public void setRating (String rating)
	{
		this.rating = rating;
	}

}
