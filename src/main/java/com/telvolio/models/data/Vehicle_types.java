/*
 * Holds a vehicle type's id, name, icon and info link as plain strings, read and written through
 * getters and setters that neither check nor transform them, so nulls pass through unchanged.
 */
package com.telvolio.models.data;

public class Vehicle_types {
	
	private String info_link;
	
    private String icon;

    private String name;

    private String _id;

    public String getIcon(){
        return this.icon;
    }

    public String getInfo_link(){
		return info_link;
	}

    public String getName(){
        return this.name;
    }

    public String get_id(){
        return this._id;
    }

    public void setIcon(String icon){
        this.icon = icon;
    }
    
    public void setInfo_link(String info_link){
    	this.info_link = info_link;
    }

    public void setName(String name){
        this.name = name;
    }

    public void set_id(String _id){
        this._id = _id;
    }
}
