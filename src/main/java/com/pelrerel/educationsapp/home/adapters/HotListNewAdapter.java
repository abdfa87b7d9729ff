/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelrerel.educationsapp.home.adapters;

public class HotListNewAdapter {
}
