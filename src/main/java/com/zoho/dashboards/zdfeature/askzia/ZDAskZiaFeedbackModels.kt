package com.zoho.dashboards.zdfeature.askzia

/**
 * Inclusive limit on comment length: 100 characters pass, and 101 raise the error.
 */
const val ZD_ASK_ZIA_MAX_FEEDBACK_COMMENTS = 100
