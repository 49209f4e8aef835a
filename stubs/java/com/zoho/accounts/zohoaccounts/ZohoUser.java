/*
 * Stand-in for the sign-in SDK's ZohoUser (named in the SDK's signatures; the app calls none of its members) (an outside sign-in service that no registry serves).
 * Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.zohoaccounts;

public class ZohoUser {
}
