package com.zoho.dashboards.common

class ReportHelperFunctions
