/*
 * Holds a list of floors, each with a name, an id, its rooms as House objects, and fold and
 * request flags.
 */
package com.ralveno.certification.entity;

import java.util.ArrayList;
import java.util.List;

public class Floor {

    public List<FloorListBean> floorList;

    public static class FloorListBean {
        public String floorName;
        public String floorId;
        public List<House> roomList;
        public boolean isFold;
        public boolean haveRequest;

        public FloorListBean() {
            // The room list starts empty rather than null, so rooms can be added right after
            // construction.
            roomList = new ArrayList<>();
        }
    }
}
