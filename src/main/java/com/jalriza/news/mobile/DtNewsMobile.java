/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalriza.news.mobile;

public class DtNewsMobile {
}
