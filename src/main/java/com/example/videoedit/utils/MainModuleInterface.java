/*
 * Receives the path of a video the editor saved; VideoEditActivity ignores the returned flag.
 */
package com.example.videoedit.utils;

public interface MainModuleInterface {
    boolean saveVideo(String value);
}
