/*
 * Holds one background photo's full URL and thumbnail URL, either possibly null.
 */
package ixvelio.app.remove.data

class PhotoBackground(val url: String?, val thumbnailUrl: String?)
