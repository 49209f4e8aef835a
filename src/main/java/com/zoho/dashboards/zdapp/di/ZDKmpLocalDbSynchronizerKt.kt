/*
 * Defines one log tag constant, private so only this file can use it.
 */
package com.zoho.dashboards.zdapp.di

private const val LOG_TAG = "ZDKmpLocalDbSynchronizer"
