/*
 * Collects the parts of one address and its coordinates, and keeps a JSONObject in step with them.
 * Each JSON-backed setter stores its field and at once writes the same value into the shared
 * result object under a ZMapsApiConstants key. getAsJSON writes every non-null field again and
 * returns that same object. The label and the autocomplete flag are kept only as fields and never
 * reach the JSON.
 */
package com.zoho.maps.zmaps_bean.model;

import com.zoho.maps.retrofitUtilAndroid.utils.ZMapsLogger;
import com.zoho.maps.zmaps_bean.api.ZMapsApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class ZMapsAddress {

    private String label,street,city,state,country,countryCode,postalCode;
    /**
     * Because this field is public, it can be assigned without setText. A value set that way
     * reaches the JSON only the next time getAsJSON runs.
     */
    public String text;
    private boolean autocomplete;
    /**
     * Boxed so that null can mean "not set"; getAsJSON skips null coordinates.
     */
    private Double lat;
    private Double lon;
    /**
     * One JSON object serves the whole life of the instance. getAsJSON returns this same object,
     * so a caller holding it also sees later setter changes.
     */
    private JSONObject result=new JSONObject();


    public ZMapsAddress() {
    }


    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setStreet(String street) {
        this.street = street;
        try {
            // org.json removes the key when the value is null, so setStreet(null) clears the
            // street from the JSON as well as from the field. The other String setters behave the
            // same way.
            result.put(ZMapsApiConstants.STREET, street);
        } catch (JSONException e) {
            ZMapsLogger.e("TAG-ZMapsAddress", "setStreet > Exception -" + e.toString());
        }

    }

    public void setCity(String city) {
        this.city = city;
        try {
            result.put(ZMapsApiConstants.CITY, city);
        } catch (JSONException e) {
            ZMapsLogger.e("TAG-ZMapsAddress", "setCity > Exception -" + e.toString());
        }
    }

    public void setState(String state) {
        this.state = state;
        try {
            result.put(ZMapsApiConstants.STATE, state);
        } catch (JSONException e) {
            ZMapsLogger.e("TAG-ZMapsAddress", "setState > Exception -" + e.toString());
        }

    }

    public void setCountry(String country) {
        this.country = country;
        try {
            result.put(ZMapsApiConstants.COUNTRY, country);
        } catch (JSONException e) {
            ZMapsLogger.e("TAG-ZMapsAddress", "setCountry > Exception -" + e.toString());
        }
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        try {
            result.put(ZMapsApiConstants.COUNTRY_CODE, countryCode);
        } catch (JSONException e) {
            ZMapsLogger.e("TAG-ZMapsAddress", "setCountryCode > Exception -" + e.toString());
        }

    }

    public void setPostalCode(String postalCode){
        this.postalCode=postalCode;
        try {
            result.put(ZMapsApiConstants.POSTAL_CODE, postalCode);
        } catch (JSONException e) {
            ZMapsLogger.e("TAG-ZMapsAddress", "setPostalCode > Exception -" + e.toString());
        }
    }

    public void setText(String text) {
        this.text = text;
        try {
            result.put(ZMapsApiConstants.TEXT, text);
        } catch (JSONException e) {
            ZMapsLogger.e("TAG-ZMapsAddress", "setText > Exception -" + e.toString());
        }

    }

    public Double getLat() {
        return this.lat;
    }

    public Double getLon() {
        return this.lon;
    }

    public boolean isAutocomplete() {
        return autocomplete;
    }

    public void setAutocomplete(boolean autocomplete) {
        this.autocomplete = autocomplete;
    }

    /**
     * The argument is a primitive double, so the double overload of put is used. org.json rejects
     * NaN and infinite values there with a JSONException, which is logged; the field is still set
     * but the JSON key is left unchanged.
     */
    public void setLat(double lat) {
        this.lat=lat;
        try {
            result.put(ZMapsApiConstants.LAT, lat);
        } catch (JSONException e) {
            ZMapsLogger.e("TAG-ZMapsAddress", "setLat > Exception -" + e.toString());
        }

    }

    /**
     * The argument is a boxed Double, so null is accepted: the field becomes null and the Object
     * overload of put removes the key.
     */
    public void setLon(Double lon) {
        this.lon=lon;
        try {
            result.put(ZMapsApiConstants.LON, lon);
        } catch (JSONException e) {
            ZMapsLogger.e("TAG-ZMapsAddress", "setLon > Exception -" + e.toString());
        }

    }

    /**
     * Rewrites each non-null field into result in a fixed order and returns result. Null fields
     * are skipped, not removed, so a public text set to null after setText("a") leaves "a" in the
     * JSON. If any put throws, the puts after it are not made, and the partly updated object is
     * still returned.
     */
    public JSONObject getAsJSON(){
        try{
            if (text!=null) {
                result.put(ZMapsApiConstants.TEXT, text);
            }
            if (lat!=null) {
                result.put(ZMapsApiConstants.LAT, lat);
            }
            if (lon!=null) {
                result.put(ZMapsApiConstants.LON, lon);
            }
            if (city!=null) {
                result.put(ZMapsApiConstants.CITY, city);
            }
            if (street!=null) {
                result.put(ZMapsApiConstants.STREET, street);
            }
            if (countryCode!=null) {
                result.put(ZMapsApiConstants.COUNTRY_CODE, countryCode);
            }
            if (postalCode!=null) {
                result.put(ZMapsApiConstants.POSTAL_CODE, postalCode);
            }
            if (state!=null) {
                result.put(ZMapsApiConstants.STATE, state);
            }
            if (country!=null) {
                result.put(ZMapsApiConstants.COUNTRY, country);
            }


            ZMapsLogger.e("TAG-ZMapsAddress", "getAsJSON > Exception -" + result.toString());
        }
        catch(JSONException e){
            ZMapsLogger.e("TAG-ZMapsAddress", "getAsJSON > Exception -" + e.toString());

        }
        return result;
    }
}
