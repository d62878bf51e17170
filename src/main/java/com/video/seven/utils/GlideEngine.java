/*
 * Implements EasyPhotos' ImageEngine and adds no members of its own.
 */
package com.video.seven.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
