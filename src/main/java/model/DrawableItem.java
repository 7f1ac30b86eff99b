/*
 * Holds the name of one icon drawable; the name is fixed at construction.
 */
package model;

/**
 * One entry of res/xml/drawable.xml: the name of an icon drawable of this package.
 */
public class DrawableItem {

    public final String drawableName;

    public DrawableItem(String drawableName) {
        this.drawableName = drawableName;
    }
}
