// Stand-in for the AMap search SDK (com.amap.api:search, com.amap.api.services.help.InputtipsQuery): the typed
// keyword, the city, and whether tips outside that city are left out.
package com.amap.api.services.help;

public class InputtipsQuery {

    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
