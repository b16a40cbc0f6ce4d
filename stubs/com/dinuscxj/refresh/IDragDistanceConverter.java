// Stand-in for RecyclerRefreshLayout (com.dinuscxj.refresh, not served): turns the finger's drag into the distance the content moves.
package com.dinuscxj.refresh;

public interface IDragDistanceConverter {
    float convert(float scrollDistance, float refreshDistance);
}
