/*
 * Extends CommonResponse with a nested Data record of six string fields: from, scDate, pAddr,
 * pLat, pLng and vType. Each field has a plain getter and setter, and nothing is parsed or checked
 * on the way in or out.
 */
package com.telvolio.models.response;

public class SchedulePostResponse extends CommonResponse
{
    private Data data;

    public Data getData ()
    {
        return data;
    }

    public void setData (Data data)
    {
        this.data = data;
    }

    /**
     * Every value is a string, so scDate and the coordinates reach callers unparsed and must be
     * converted there.
     */
    public class Data
    {
        private String from;

        private String scDate;

        private String pAddr;

        private String pLat;

        private String pLng;

        private String vType;

        public String getFrom ()
        {
            return from;
        }

        public void setFrom (String from)
        {
            this.from = from;
        }

        public String getScDate ()
        {
            return scDate;
        }

        public void setScDate (String scDate)
        {
            this.scDate = scDate;
        }

        /**
         * Accessor names keep the field's lowercase first letter, as in getpAddr and setpAddr.
         */
        public String getpAddr ()
        {
            return pAddr;
        }

        public void setpAddr (String pAddr)
        {
            this.pAddr = pAddr;
        }

        public String getpLat ()
        {
            return pLat;
        }

        public void setpLat (String pLat)
        {
            this.pLat = pLat;
        }

        public String getpLng ()
        {
            return pLng;
        }

        public void setpLng (String pLng)
        {
            this.pLng = pLng;
        }

        public String getvType ()
        {
            return vType;
        }

        public void setvType (String vType)
        {
            this.vType = vType;
        }

    }
}
