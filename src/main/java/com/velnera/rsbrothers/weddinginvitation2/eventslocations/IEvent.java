/*
 * Callbacks from event rows to the host, each receiving the row's adapter position.
 */
package com.velnera.rsbrothers.weddinginvitation2.eventslocations;

public interface IEvent {
    void onLocationIconClick(int position);
    void onRemainderIconClick(int position);
    void onImageClick(int position);
}
