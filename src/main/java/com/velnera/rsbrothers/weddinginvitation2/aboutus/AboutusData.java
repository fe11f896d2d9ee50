/*
 * Holds the four values one about-us card shows (heading, person name, qualification text and a
 * drawable resource id), filled by AboutusFragment and read by AboutusAdapter.
 */
package com.velnera.rsbrothers.weddinginvitation2.aboutus;

public class AboutusData {

    private String headerName;
    /**
     * A drawable resource id, 0 until set, which Glide loads into the card.
     */
    private int drawableId;
    private String person_Name;
    private String person_Qualification;

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getPerson_Qualification() {
        return person_Qualification;
    }

    public void setPerson_Qualification(String person_Qualification) {
        this.person_Qualification = person_Qualification;
    }

    public String getPerson_Name() {
        return person_Name;
    }

    public void setPerson_Name(String person_Name) {
        this.person_Name = person_Name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
