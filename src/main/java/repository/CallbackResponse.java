package repository;

import java.io.Serializable;

/** The data of a backend call that answers only with its envelope's code and message (follow, like, bind...). */
public final class CallbackResponse implements Serializable {
}
