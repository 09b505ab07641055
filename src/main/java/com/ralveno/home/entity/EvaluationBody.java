/*
 * Evaluation submission with the employee, room, text content, evaluation type and the chosen
 * EvaluateDict tags.
 */
package com.ralveno.home.entity;

import java.util.List;

public class EvaluationBody {

    public String employeeId;
    public List<EvaluateDict.Dict> evaluationTagList;
    public String roomId;
    public String content;
    public int evaluationType;
}
