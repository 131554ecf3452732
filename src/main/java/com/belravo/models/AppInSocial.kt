package com.belravo.models

/**
 * An entry of the landing content's social list; the app reads none of its fields.
 */
class AppInSocial
