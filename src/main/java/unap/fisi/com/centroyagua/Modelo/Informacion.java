/*
 * Plain data holder for an int identifier, a name in esp and yag forms and an image name, each
 * reached through a getter and setter that store and return the value unchanged; unset Strings
 * read as null and the id as 0.
 */
package unap.fisi.com.centroyagua.Modelo;

public class Informacion {

    private int idinformacion;
    private String nombreesp;
    private String nombreyag;
    private String nomimg;

    public int getIdinformacion() {
        return idinformacion;
    }

    public void setIdinformacion(int idinformacion) {
        this.idinformacion = idinformacion;
    }

    public String getNombreesp() {
        return nombreesp;
    }

    public void setNombreesp(String nombreesp) {
        this.nombreesp = nombreesp;
    }


    public String getNomimg() {
        return nomimg;
    }

    public void setNomimg(String nomimg) {
        this.nomimg = nomimg;
    }

    public String getNombreyag() {
        return nombreyag;
    }

    public void setNombreyag(String nombreyag) {
        this.nombreyag = nombreyag;
    }



}
