/*
 * Declares an empty class with no fields or methods.
 */
package com.rensatia.meilv.widget;

public class LiveTaskWidget {
}
