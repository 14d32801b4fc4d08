/*
 * Holds a named band with its channel range, optional number and optional scs value.
 */
package app.annotations3

import channel.ChannelRange

data class BandEntity(
    override val channelRange: ChannelRange,
    override val name: String,
    override val number: Int?,
    val scs: Int? = null
) : NamedProvider<ChannelRange>
