/*
 * Command-line front end to the Methods singleton: it either prints each job name from getEncList
 * or runs one job and prints its result.
 */
package net.lanrora.zcrypt;

import java.util.Map;

public class Main {

    // no arguments: list the jobs; NAME TEXT [PASSWORD]: run one
    public static void main(String[] args) {
        Methods methods = Methods.getInstance();
        Map<String, String> enclist = methods.getEncList();
        if ( args.length == 0 ) {
            for ( String name : enclist.keySet() ) {
                System.out.println(name);
            }
            return;
        }
        // A name not in the list is used as the method id unchanged, so raw ids also work.
        String method = enclist.containsKey(args[0]) ? enclist.get(args[0]) : args[0];
        String text = args.length > 1 ? args[1] : "";
        String password = args.length > 2 ? args[2] : "";
        System.out.println(methods.execMethod(method, text, password));
    }
}
