/*
 * Binds BasePresent to PlayActivity and adds no behaviour of its own.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.activity.play.PlayActivity;

public class PlayPresent extends BasePresent<PlayActivity>{
}
