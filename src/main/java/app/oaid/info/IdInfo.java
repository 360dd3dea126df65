/*
 * Plain holder for an OAID and a VAID string; the fields are public, so the getters and setters
 * are just one way to reach them.
 */
package app.oaid.info;

public class IdInfo {
    /**
     * OAID
     */
    public String oaid;

    /**
     * VAID
     */
    public String vaid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setVaid(String vaid){
        this.vaid = vaid;
    }

    public String getVaid(){
        return vaid;
    }

}
