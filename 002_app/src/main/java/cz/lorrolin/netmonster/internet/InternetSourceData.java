/*
 * Holds fixed lookup data: the supported countries and their mobile operators, filled once by init
 * after the Android context is injected. coutryList maps a position index to a country code and a
 * localized name, and operatorList maps that same code string to the country's operators. The two
 * maps are linked only by the code string, so a new country needs matching entries in both.
 */
package cz.lorrolin.netmonster.internet;

import android.content.Context;

import cz.lorrolin.netmonster.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class InternetSourceData {


    public Map<Integer, KeyList> coutryList = new HashMap<>();
    public Map<String, List<Operator>> operatorList = new HashMap<>();
    @RootContext
    Context context;

    /**
     * Runs after injection because it needs the context to load string resources; until it runs,
     * both maps are empty.
     */
    @AfterInject
    void init() {
        coutryList.put(0, new KeyList("CZ", this.context.getString(R.string.country_CZ)));
        coutryList.put(1, new KeyList("FR", this.context.getString(R.string.country_FR)));

        List<Operator> operatorCZ = new ArrayList<>();
        operatorCZ.add(new Operator("T-Mobile CZ", 23001));
        operatorCZ.add(new Operator("O2 CZ", 23002));
        operatorCZ.add(new Operator("Vodafone CZ", 23003));
        operatorList.put("CZ", operatorCZ);

        List<Operator> operatorFR = new ArrayList<>();
        // The French entry's name is "Free" followed by a localized suffix taken from the
        // resources.
        operatorFR.add(new Operator("Free " + this.context.getString(R.string.partial_data), 20815));
        operatorList.put("FR", operatorFR);
    }

    public class KeyList {
        String countryHash;
        String countryName;

        KeyList(String countryHash, String countryName) {
            this.countryHash = countryHash;
            this.countryName = countryName;
        }
    }

    public class Operator {
        String operator;
        int code;

        Operator(String operator, int code) {
            this.operator = operator;
            this.code = code;
        }

        Operator() {
        }
    }

}
