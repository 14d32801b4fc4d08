/*
 * Gson adapter that turns a Cell into a flat JSON object with a nested "network" object of mcc and
 * mnc, and reads the same layout back. Both directions use the same key names, so JSON written by
 * the export can be parsed again. On reading, the database hash is rebuilt from the parsed fields
 * and the optional ImportNetwork listener is told the network of each cell. The export creates it
 * without a listener.
 */
package cz.lorrolin.netmonster.imports.utils;

import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.Technology;
import cz.lorrolin.netmonster.utils.CoreUtils;

import java.lang.reflect.Type;

public class CellParser implements JsonDeserializer<Cell>, JsonSerializer<Cell> {
    /**
     * Notified about the network of each parsed cell
     */
    ImportNetwork mListener = null;

    public CellParser() {

    }

    /**
     * A null listener is allowed; deserialize then skips the network callback.
     */
    public CellParser(@Nullable ImportNetwork listener) {
        mListener = listener;
    }

    @Override
    public Cell deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Arrays, primitives and JsonNull give a null Cell instead of an exception; every key is
        // required, since a missing key makes get return null and the chained call throws, and an
        // unknown technology name makes Technology.valueOf throw.
        if (json instanceof JsonObject) {
            JsonObject object = (JsonObject) json;

            MccMnc net = new MccMnc(object.get("network").getAsJsonObject().get("mcc").getAsInt(),
                    object.get("network").getAsJsonObject().get("mnc").getAsInt());

            Cell res = new Cell()
                    .setAreaCode(object.get("area").getAsInt())
                    .setCid(object.get("cid").getAsInt())
                    .setCode(object.get("code").getAsInt())
                    .setTechnology(Technology.valueOf(object.get("technology").getAsString()))
                    .setFrequency(object.get("frequency").getAsInt())
                    .setLatitude(object.get("latitude").getAsDouble())
                    .setLocation(object.get("location").getAsString())
                    .setLongitude(object.get("longitude").getAsDouble())
                    .setNetworkCode(net);
            // The hash is derived from the cell itself, so it has to be computed after every
            // setter above has run.
            res.setHash(CoreUtils.generateDbHash(res));

            // Fires once per cell, so a file with many cells of one network reports that network
            // many times and the listener must handle duplicates.
            if (mListener != null) {
                mListener.onNetworkParsed(net);
            }

            return res;
        }


        return null;
    }

    @Override
    public JsonElement serialize(Cell src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the same keys deserialize reads, but not the hash, which is rebuilt when the JSON
        // is read back.
        JsonObject res = new JsonObject();
        res.addProperty("area", src.getAreaCode());
        res.addProperty("cid", src.getCid());
        res.addProperty("code", src.getCode());
        res.addProperty("frequency", src.getFrequency());
        res.addProperty("latitude", src.getLatitude());
        res.addProperty("location", src.getLocation());
        res.addProperty("longitude", src.getLongitude());

        JsonObject net = new JsonObject();
        // Requires a non-null network code on the cell.
        net.addProperty("mcc", src.getNetworkCode().getMcc());
        net.addProperty("mnc", src.getNetworkCode().getMnc());

        res.add("network", net);
        // The enum name is written so Technology.valueOf can restore it on import.
        res.addProperty("technology", src.getTechnology().name());

        return res;
    }

}
