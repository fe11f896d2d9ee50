/*
 * Callbacks for a tap on an item's icon or on the item itself, each given a position.
 */
package com.velnera.rsbrothers.weddinginvitation2.Navigation;

public interface INavigation {

    void onIconClick(int position);

    void onViewClick(int position);
}
