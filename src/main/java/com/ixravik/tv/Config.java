package com.ixravik.tv;

public class Config {
    // When true, every path rewrites https:// links to http:// before playing them.
    public static boolean HTTP_APP = false;
}
