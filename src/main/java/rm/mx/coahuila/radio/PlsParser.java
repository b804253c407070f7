package rm.mx.coahuila.radio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Permite obtener las url del pls a través de su link
 *
 */
public class PlsParser {

    /**
     * Link hacia donde se realizará la consulta
     */
    private String mUrl;

    public PlsParser(String url){
        mUrl = url;
    }

    /**
     * Extrae las url del archivo pls
     * @return la lista de url del archivo pls
     */
    public List<String> getUrls(){
        List<String> urls = new ArrayList<String>();
        BufferedReader br = null;
        try{
            URL pls = new URL(mUrl);
            // Every failure to open or read the link ends the loop early and yields whatever lines
            // were collected so far, possibly an empty list; callers never see the exception.
            br = new BufferedReader(new InputStreamReader(pls.openStream()));
            String strLine;
            while ((strLine = br.readLine()) != null) {
                String url = parseLine(strLine);
                // parseLine returns "" for lines without "http", so keys such as the header or
                // "Title1=" lines are dropped here.
                if(url != null && !url.equals("")){
                    urls.add(url);
                }
            }
        }catch(IOException ioe){
            ioe.printStackTrace();
        }
        finally{
            // br stays null when the URL is malformed or openStream throws, so there is nothing to
            // close in that case.
            if(br != null){
                try{
                    br.close();
                }catch(IOException ioe){
                    ioe.printStackTrace();
                }
            }
        }
        return urls;
    }

    /**
     * Interpreta cada línea del pls en busca de acceder a las url
     * @param line - línea del archivo pls
     * @return la url contenida en la línea, vacío si no tiene ninguna o null si la línea es null
     */
    private String parseLine(String line){
        String parsed = null;
        if(line != null){
            line = line.trim();
            parsed = line.indexOf("http") >= 0
                    ? line.substring(line.indexOf("http"))
                    : "";
        }
        return parsed;
    }

}
