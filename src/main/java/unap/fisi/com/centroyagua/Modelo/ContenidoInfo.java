/*
 * Plain data holder with a getter and setter for each of its six fields: two int identifiers, two
 * text fields ending esp and yag, and an audio name and an image name. No setter checks its input,
 * so String fields read as null and int fields as 0 until set.
 */
package unap.fisi.com.centroyagua.Modelo;

public class ContenidoInfo {


    private int idcontinfo;
    private String contenidoeesp;
    private String contenidoyag;
    private String nomaudio;
    /**
     * Informacion has a field with this same name, which is the only link between the two classes
     * that this code shows.
     */
    private int idinformacion;

    public String getNomimg() {
        return nomimg;
    }

    public void setNomimg(String nomimg) {
        this.nomimg = nomimg;
    }

    private String nomimg;



    public int getIdcontinfo() {
        return idcontinfo;
    }



    public void setIdcontinfo(int idcontinfo) {
        this.idcontinfo = idcontinfo;
    }


    public String getContenidoeesp() {
        return contenidoeesp;
    }

    public void setContenidoeesp(String contenidoeesp) {
        this.contenidoeesp = contenidoeesp;
    }

    public String getContenidoyag() {
        return contenidoyag;
    }

    public void setContenidoyag(String contenidoyag) {
        this.contenidoyag = contenidoyag;
    }

    public String getNomaudio() {
        return nomaudio;
    }

    public void setNomaudio(String nomaudio) {
        this.nomaudio = nomaudio;
    }

    public int getIdinformacion() {
        return idinformacion;
    }

    public void setIdinformacion(int idinformacion) {
        this.idinformacion = idinformacion;
    }

}
