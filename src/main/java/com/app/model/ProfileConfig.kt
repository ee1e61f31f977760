/*
 * Sealed base that InitialiseProfileList and ProfileList both extend; it declares no members.
 */
package com.app.model

sealed class ProfileConfig
