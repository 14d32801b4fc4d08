/*
 * Room stores Technology as its integer id; reading turns the stored number into text for
 * Technology.fromString, and null stays null both ways.
 */
package app.db

import androidx.room.TypeConverter
import cz.lorrolin.netmonster.model.Technology

class Converters {

    @TypeConverter
    fun toTechnology(value: Int?): Technology? {
        return value?.let { Technology.fromString(it.toString()) }
    }

    @TypeConverter
    fun fromTechnology(technology: Technology?): Int? {
        return technology?.id()
    }
}
