/*
 * Binds the camera activity to the base presenter and adds no behavior.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.activity.circle.CameraActivity;

public class CameraPresent extends BasePresent<CameraActivity> {
}
