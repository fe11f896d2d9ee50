/*
 * Holds fragment tags and the toolbar title as shared string constants.
 */
package com.velnera.rsbrothers.weddinginvitation2;

public class Constants {

    public static final String TAG_HOME = "Home";
    public static final String TAG_ABOUTFAMILY = "About Family";
    public static final String TAG_ABOUTUS = "About Us";
    public static final String TAG_EVENT = "Events";
    public static final String TAG_INVITATION = "Invitation";
    public static final String TAG_CONTACT = "Contact";
    /**
     * Back-stack name that AboutusFragment gives the full-screen image transaction.
     */
    public static final String TAG_FULL_SCREEN_IMAGE_VIEW = "FullScreenImageView";
    public static final String TOOLBAR_HEADING = "Wedding Invitation";
}
