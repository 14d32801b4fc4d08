package cz.lorrolin.netmonster.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.network.CellDB;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.brightify.torch.TorchService;

/**
 * Helpful tools like normalization etc.
 */
@EBean
public class Support {

    /**
     * These values match the NetworkType numbers tested in the switches below and in
     * SupportComparators.
     */
    public static final int LTE = 4;
    public static final int UMTS = 3;
    public static final int GSM = 2;

    @RootContext
    Context context;

    /**
     * Provides "shortcut" for both cell data and neighbouring cells
     * @param db Cell data
     * @param isCell Whether or not the location comment should be appended
     * @return String that looks like data + data + comments if set
     */
    public String normalizeForMapActivity( CellDB db, boolean isCell ) {
        // db.Location must not be null, since equals is called on it before the isCell check.
        int data = db.NetworkType;
        String output;

        switch ( data ) {
            case LTE:
                // LTE splits CID into its upper part and low byte, e.g. 35411457 gives "138326:1".
                output = ( db.CID >> 8 ) + ":" + ( db.CID & 255 ) + " " + db.LAC + " " + db.Code;
                break;

            case UMTS:
                // UMTS splits CID into upper and lower 16 bits, e.g. 65537 gives "1 1".
                output = ( db.CID >> 16 ) + " " + (( db.CID ) & 0xffff) + " " + db.LAC + " " + db.Code;
                break;

            default:
                // GSM and any other type show only CID and LAC, without Code.
                output = db.CID + " " + db.LAC;
        }
        // must not be empty
        // must be different than "-"
        // must be requested by caller
        if( !db.Location.equals( "" ) && !db.Location.equals( "-" ) && isCell )
            output += "\r\n" + db.Location;

        return output;
    }

    /**
     * Calculates speed in meters per second and in km per hour
     * @param speed Speed in meters per second
     * @return String with both meters and km in hours
     */
    public String speedInMetersAndKm( float speed ) {
        // Both values are rounded to one decimal; km/h is speed * 36 / 10, e.g. 2.5 m/s gives "2.5
        // m/s   9.0 km/h".
        String data = String.valueOf( Math.round( speed * 10 ) / 10.0f ) +
                " m/s   " + String.valueOf( Math.round( speed * 36.0f ) / 10.0f ) + " km/h";
        return data;
    }

    /**
     * Reduces lenght of provided float number to one place after point
     * @param data
     * @return Reduced number
     */
    public String roundData( float data ) {
        String output = String.valueOf( Math.round( data * 10 ) / 10.0f );

        return output;
    }

    /**
     * Reduces lenght of provided double number to one place after point
     * @param data
     * @return Reduced number
     */
    public String roundData( double data ) {
        // Math.round returns a long here and dividing by a float yields a float, so large values
        // lose digits.
        String output = String.valueOf( Math.round( data * 10 ) / 10.0f );

        return output;
    }

    /**
     * Converts decimal GPS location value to degrees
     * @param data
     * @return Degrees, minutes and seconds
     */
    public String decimalToDegrees( double data ) {
        // Degrees come from the text before the decimal point, so the sign stays there; minutes
        // and seconds are printed unsigned. For 50.5 the result is 50°30'0.0".
        final String d = String.valueOf( data ).split("\\.")[0];
        // Minutes are truncated to whole minutes; the seconds carry the remainder.
        final int m = ( int ) ( ( data * 60 ) % 60 );
        // Seconds keep three decimals.
        final double s = Math.round(( data * 3600 ) % 60 * 1000 ) / 1000.0;
        String output = d + "\u00b0" + Math.abs( m ) + "'" + Math.abs( s ) + "\"";

        return output;
    }

    /**
     * Gets marker icon for particular cell
     * @param cellType Type of cell
     * @return BitmapDescriptor for google maps api
     */
    public BitmapDescriptor getMarkerIcon( int cellType ) {
        BitmapDescriptor marker;

        switch ( cellType ) {
            case LTE:
                marker = BitmapDescriptorFactory.fromResource( R.drawable.marker_4g );
                break;

            case UMTS:
                marker = BitmapDescriptorFactory.fromResource( R.drawable.marker_3g );
                break;

            case GSM:
                marker = BitmapDescriptorFactory.fromResource( R.drawable.marker_2g );
                break;

            default:
                // Unknown cell types get the default map marker.
                marker = BitmapDescriptorFactory.defaultMarker();
        }

        return marker;
    }

    /**
     * Executes when somebody writes something into lat edit text
     * Also checks whether written data can be converted into number and also re-colors text
     */
    public TextWatcher latTextListener( final EditText data, final CellDB cell ) {
        TextWatcher latText = new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {}

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                // Valid input has digits on both sides of exactly one point and an integer part
                // under 90 in absolute value; "12." and ".5" are rejected.
                if ( s.toString().split("\\.").length == 2 &&
                        s.charAt( 0 ) != '.' && !s.toString().startsWith( "-." ) &&
                        Math.abs( Integer.parseInt( s.toString().split("\\.")[ 0 ] ) ) < 90 ) {
                    data.setTextColor( context.getResources().getColor( R.color.black ) );
                } else {
                    data.setTextColor( context.getResources().getColor( R.color.red ) );
                }
            }

            @Override
            public void afterTextChanged( Editable s ) {
                if ( s.toString().split("\\.").length == 2 &&
                        s.charAt( 0 ) != '.' && !s.toString().startsWith( "-." ) &&
                        Math.abs( Integer.parseInt( s.toString().split("\\.")[ 0 ] ) ) < 90 ) {
                    // Every edit that passes the check is saved at once, so the cell is stored on
                    // each valid keystroke.
                    cell.lat = Double.parseDouble( s.toString() );
                    TorchService.torch().save().entity( cell );
                }
            }
        };
        return latText;
    }

    /**
     * Executes when somebody writes something into lon edit text
     * Also checks whether written data can be converted into number and also re-colors text
     */
    public TextWatcher lonTextListener( final EditText data, final CellDB cell ) {
        TextWatcher lonText = new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {}

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                // Same rule as the latitude check, but with a bound of 180.
                if ( s.toString().split("\\.").length == 2 &&
                        s.charAt( 0 ) != '.' && !s.toString().startsWith( "-." ) &&
                        Math.abs( Integer.parseInt( s.toString().split("\\.")[ 0 ] ) ) < 180 ) {
                    data.setTextColor( context.getResources().getColor( R.color.black ) );
                } else {
                    data.setTextColor( context.getResources().getColor( R.color.red ) );
                }
            }

            @Override
            public void afterTextChanged( Editable s ) {
                if ( s.toString().split("\\.").length == 2 &&
                        s.charAt( 0 ) != '.' && !s.toString().startsWith( "-." ) &&
                        Math.abs( Integer.parseInt( s.toString().split("\\.")[ 0 ] ) ) < 180 ) {
                    // Saved on every valid edit, like the latitude field.
                    cell.lon = Double.parseDouble( s.toString() );
                    TorchService.torch().save().entity( cell );
                }
            }
        };
        return lonText;
    }

    /**
     * Locks or unlocks screen orientation in particular activity
     * @param rule True to lock the current orientation, false to release the lock
     */
    public void fixScreenOrientation( boolean rule ) {
        // context must be an Activity, since it is cast to one in every branch; false releases the
        // lock to full sensor rotation.
        if ( rule ) {
            int rotation = context.getResources().getConfiguration().orientation;
            switch (rotation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    ((Activity) context).setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    ((Activity) context).setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
                    break;
                // Any other orientation value leaves the current request unchanged.
                default:
                    break;
            }
        } else {
            ((Activity) context).setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR );
        }
    }

}
