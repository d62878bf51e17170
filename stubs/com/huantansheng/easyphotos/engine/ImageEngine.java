package com.huantansheng.easyphotos.engine;

/** Stub of the album picker library: the picker shows names, so it loads no image. */
public interface ImageEngine {
}
