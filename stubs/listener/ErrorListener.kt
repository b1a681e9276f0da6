// Stand-in for the ad wrapper SDK's error listener (not served here): hears why a load failed.
package listener

interface ErrorListener {
    fun onError(errors: List<String>)
}
