/*
 * Gson model of a chain list reply. It holds a success flag, a total and an array of chains, and
 * getEmptyInstance makes a prompt entry to sit beside the parsed ones.
 */
package rm.mx.coahuila.json;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import rm.mx.coahuila.R;

public class Chains {

    @SerializedName("success")
    public boolean Success;

    @SerializedName("total")
    public int Total;

    @SerializedName("data")
    public Chain[] Data;

    public static class Chain {

        @SerializedName("chain_id")
        public long Id;

        @SerializedName("chain")
        public String Name;

        @Override
        public String toString() {
            return Name;
        }

        /**
         * The -1 id sets the prompt apart from any parsed chain that does not carry -1, and Name
         * comes from a string resource.
         */
        public static Chain getEmptyInstance(Context context) {
            Chain chain = new Chain();
            chain.Name = context.getString(R.string.spinner_chains_prompt);
            chain.Id = -1;
            return chain;
        }
    }
}
