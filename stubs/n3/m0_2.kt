// Stand-in for the WebView plugin's lost-connection error.
package n3

object m0_2 {
    fun a(channelName: String) = F4.a_2("channel-error", "Lost connection on channel $channelName", "")
}
