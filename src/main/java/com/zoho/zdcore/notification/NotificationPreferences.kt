/*
 * Holds seven mutable notification toggles, all true by default, serializable with kotlinx.
 */
package com.zoho.zdcore.notification

import kotlinx.serialization.Serializable

/**
 * Property names act as serial names, so keys stay uppercase, and missing keys decode as true.
 */
@Serializable
 class NotificationPreferences(
	 var SCHEDULESUCCESS:Boolean=true,
	 var GROUPS:Boolean=true,
	 var ACCOUNTACTIONS:Boolean=true,
	 var SCHEDULEFAIL:Boolean=true,
	 var SHARE:Boolean=true,
	 var DISCUSSIONS:Boolean=true,
	 var INTEGRATIONACTIONS:Boolean=true,
)
