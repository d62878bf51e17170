package com.example.videoedit.utils;

public interface MainModuleInterface {
    boolean sonMethodName(String value);
}
