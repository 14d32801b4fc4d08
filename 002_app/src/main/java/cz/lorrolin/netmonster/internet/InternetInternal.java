package cz.lorrolin.netmonster.internet;

import org.brightify.torch.annotation.Entity;
import org.brightify.torch.annotation.Id;

@Entity
public class InternetInternal {
    public String date;              //name of file for example, Tue Aug 05 2014
    public String country;           //Slovakia
    public int code;                 //23001
    @Id
    public Long id;                 //id

    public String operator;          //T-Mobile SK


    public int refreshingFrequency;
    public long dateHash;            //Hash of SystemCurrentTimeMilis
}
