/*
 * Plain data holder with a getter and setter per field and no other logic. Text comes in pairs
 * ending esp and yag for the name, the definition and the symptoms, beside an int identifier, one
 * image name and two audio names. Fields left unset read back as null, or as 0 for the identifier.
 */
package unap.fisi.com.centroyagua.Modelo;

public class Enfermedad {

    /**
     * Audio names exist only for the definition and the symptoms; the name pair has no audio
     * field.
     */
    private String definicionaudio;
    private String sintomasaudio;
    private String defenfyag;

    public String getSintomasaudio() {
        return sintomasaudio;
    }

    public void setSintomasaudio(String sintomasaudio) {
        this.sintomasaudio = sintomasaudio;
    }


    /**
     * The accessor and the field keep the spelling idenferemedad, so callers must use that exact
     * name.
     */
    public int getIdenferemedad() {
        return idenferemedad;
    }

    public void setIdenferemedad(int idenferemedad) {
        this.idenferemedad = idenferemedad;
    }

    private int idenferemedad;

    public String getNombreenfesp() {
        return nombreenfesp;
    }

    public void setNombreenfesp(String nombreenfesp) {
        this.nombreenfesp = nombreenfesp;
    }

    public String getNombreenfyag() {
        return nombreenfyag;
    }

    public void setNombreenfyag(String nombreenfyag) {
        this.nombreenfyag = nombreenfyag;
    }

    public String getDefenfesp() {
        return defenfesp;
    }

    public void setDefenfesp(String defenfesp) {
        this.defenfesp = defenfesp;
    }

    public String getDefenfyag() {
        return defenfyag;
    }

    public void setDefenfyag(String defenfyag) {
        this.defenfyag = defenfyag;
    }

    private String nombreenfesp;
    private String nombreenfyag;
    private String defenfesp;


    public String getSintomasenfesp() {
        return sintomasenfesp;
    }

    public void setSintomasenfesp(String sintomasenfesp) {
        this.sintomasenfesp = sintomasenfesp;
    }

    public String getSintomasenfyag() {
        return sintomasenfyag;
    }

    public void setSintomasenfyag(String sintomasenfyag) {
        this.sintomasenfyag = sintomasenfyag;
    }

    private String sintomasenfesp;
    private String sintomasenfyag;

    public String getNomimg() {
        return nomimg;
    }

    public void setNomimg(String nomimg) {
        this.nomimg = nomimg;
    }

    /**
     * One image name serves the whole record, while the text fields come in esp and yag pairs.
     */
    private String nomimg;

    public String getDefinicionaudio() {
        return definicionaudio;
    }

    public void setDefinicionaudio(String definicionaudio) {
        this.definicionaudio = definicionaudio;
    }




}
