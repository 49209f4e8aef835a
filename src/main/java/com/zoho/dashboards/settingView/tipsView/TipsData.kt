/*
 * Four resource ids: title and description strings, and two image drawables.
 */
package com.zoho.dashboards.settingView.tipsView

class TipsData(var tTitle: Int, var des: Int, var blackImage: Int , var whiteImage : Int) {

}
