/*
 * Receives the position of a tapped about-us card image; AboutusFragment implements it.
 */
package com.velnera.rsbrothers.weddinginvitation2.aboutus;

public interface IAboutus {

    void onImageClick(int position);
}
