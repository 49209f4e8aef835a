/*
 * Serializable holder of contacts grouped by source, with every list empty when absent, which
 * getContacts merges into one ZDShareSearchItem list for share search.
 */
package com.zoho.zdcore.share.datamodals

import com.zoho.zdcore.zdcommon.libs.ZDUtils

@kotlinx.serialization.Serializable
class ZDContactsList{
    val sharedContacts:List<ZDContactModel> = emptyList()
    val groups:List<ZDContactModel> = emptyList()
    val zohoContacts:List<ZDContactModel> = emptyList()
    val googleContacts:List<ZDContactModel> = emptyList()
    val office365Contacts:List<ZDContactModel> = emptyList()
    val office365Users:List<ZDContactModel> = emptyList()
    val onpremiseContacts:List<ZDContactModel> = emptyList()

    // Groups first, then contacts whose id is a valid email; entries with an id already added are skipped.
    fun getContacts():List<ZDShareSearchItem>{
        val contactsList = arrayListOf<ZDShareSearchItem>()
        // Order sets precedence: when two sources share an id, the entry from the earlier list
        // keeps its name and zuid.
        val lists = arrayListOf(sharedContacts,zohoContacts,googleContacts,onpremiseContacts,office365Contacts,office365Users)
        // As a list, each contains check scans every id added so far.
        val contactIds = arrayListOf<String>()
        // Group ids skip the email check, so a group with any id is kept.
        groups.forEach { group ->
            val item = ZDShareSearchItem(name = group.name, id =  group.id, isGroup = true , zuid = group.zuid)
            if(!contactIds.contains(group.id)){
                contactsList.add(item)
                contactIds.add(group.id)
            }
        }

        lists.forEach { contacts ->
            contacts.forEach {
                if(ZDUtils.isValidEmail(it.id)){
                    val item = ZDShareSearchItem(name = it.name, id =  it.id, isGroup = false , zuid = it.zuid)
                    if(!contactIds.contains(it.id)){
                        contactsList.add(item)
                        contactIds.add(it.id)
                    }
                }

            }
        }
        return contactsList
    }
}
