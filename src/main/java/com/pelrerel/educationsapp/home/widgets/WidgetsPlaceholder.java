/*
 * An empty class with no fields or methods, so it adds no behavior.
 */
package com.pelrerel.educationsapp.home.widgets;

public class WidgetsPlaceholder {
}
