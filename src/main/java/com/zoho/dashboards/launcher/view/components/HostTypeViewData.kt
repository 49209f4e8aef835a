/*
 * Describes the fields of the on-premise login form, each with a hint, an optional secondary hint
 * and an error string resource, and maps host types to these fields and back.
 */
package com.zoho.dashboards.launcher.view.components

import com.zoho.dashboards.R

enum class HostTypeViewData(val hintText : Int, val secondaryHintText : Int?, val errorMessageText : Int){

    Url(R.string.zd_login_page_web_address_text_hint, com.zoho.dashboards.R.string.zd_login_page_web_address_secondary_text_hint, com.zoho.dashboards.R.string.zd_login_page_web_address_error_text),

    HostName(R.string.zd_login_page_host_name_text, null, com.zoho.dashboards.R.string.zd_login_page_host_error_text),

    PortNumber(R.string.zd_login_page_host_port_number_text, secondaryHintText = null, R.string.loginView_invalidPort);

    companion object {
        /**
         * A web address needs only the Url field, while a host name needs both a host and a port
         * field.
         */
        fun getHostTypeViewData(selectedHostType: OnPremiseHostType) = when (selectedHostType) {
            OnPremiseHostType.WebAddress -> listOf(Url)
            OnPremiseHostType.HostName -> listOf(HostName, PortNumber)
        }
    }

    fun toOnPremiseHostType() = when (this) {
        Url -> OnPremiseHostType.WebAddress
        HostName -> OnPremiseHostType.HostName
        // Host name and port belong to one host type, so mapping back loses which field it was.
        PortNumber -> OnPremiseHostType.HostName
    }

}
