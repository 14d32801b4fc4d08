/*
 * Fills the country spinner from InternetSourceData's coutryList and the frequency spinner from
 * the internetFrequencies array. Choosing a country refills the operator spinner from operatorList
 * under that country's countryHash. save reads the three selections into an InternetInternal,
 * stores it through Torch and then closes the screen.
 */
package cz.lorrolin.netmonster.internet;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cz.lorrolin.netmonster.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemSelect;
import org.androidannotations.annotations.ViewById;
import org.brightify.torch.TorchService;

/**
 * A new database update rule: the country and operator of InternetSourceData and how often to refresh. The rule
 * is stored with no date yet, so the next start of MainActivity downloads its database (InternetDownload).
 */
@EActivity(R.layout.internet_new_rule)
public class InternetNewRule extends Activity {
    @ViewById
    Spinner internetCountry, internetOperator, internetFrequency;
    @Bean
    InternetSourceData source;

    /**
     * Operators of the selected country, in the same order as the operator spinner's rows; the
     * list stays empty until a country is chosen.
     */
    private List<InternetSourceData.Operator> operators = new ArrayList<>();

    @AfterViews
    void init() {
        List<String> countries = new ArrayList<>();
        for (int i = 0; i < source.coutryList.size(); i++) countries.add(source.coutryList.get(i).countryName);
        internetCountry.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, countries));
        internetFrequency.setAdapter(ArrayAdapter.createFromResource(this, R.array.internetFrequencies,
                android.R.layout.simple_spinner_dropdown_item));
    }

    @ItemSelect(R.id.internetCountry)
    void countrySelected(boolean selected, int position) {
        // The spinner position doubles as an index into coutryList because the country adapter was
        // built from that list in the same order.
        operators = source.operatorList.get(source.coutryList.get(position).countryHash);
        List<String> names = new ArrayList<>();
        for (InternetSourceData.Operator operator : operators) names.add(operator.operator);
        internetOperator.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Click(R.id.internetSave)
    void save() {
        int position = internetOperator.getSelectedItemPosition();
        // Nothing is saved while the operator spinner has no selection, for example before any
        // country's operators are loaded.
        if (position == AdapterView.INVALID_POSITION) return;
        InternetInternal rule = new InternetInternal();
        rule.country = source.coutryList.get(internetCountry.getSelectedItemPosition()).countryHash;
        rule.operator = operators.get(position).operator;
        rule.code = operators.get(position).code;
        // Spinner positions 0, 1 and 2 become frequencies 1, 2 and 3, the 1-based codes that
        // InternetItem maps back into the same array by subtracting one.
        rule.refreshingFrequency = internetFrequency.getSelectedItemPosition() + 1;
        rule.date = "";
        TorchService.torch().save().entity(rule);
        finish();
    }
}
