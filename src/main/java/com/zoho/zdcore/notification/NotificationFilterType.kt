/*
 * Lists seven notification filter kinds as enum constants.
 */
package com.zoho.zdcore.notification

enum class NotificationFilterType {
	SHARE,
	WARNING,
	ALERT,
	ACCOUNT,
	DATASYNC,
	/**
	 * ALL has ordinal 5, and COMMENT follows it at 6.
	 */
	ALL,
	COMMENT,
}
